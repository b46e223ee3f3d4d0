package unnamed

/** The colour schemes of the three ThemeMode entries, in declaration order. */
object ColorPresets {
    /** ThemeMode.MIDNIGHT: near-black blue. */
    @JvmField
    val first = ColorScheme.of(
        0xFF05070D, 0xFF0A0E18, 0xFF121826, 0xFF1C2436, 0xFF4C8DFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF05070D,
        0xFFF2F4F8, 0xFFB4BCCB, 0xFF7A8397, 0xFFFFB020, 0xFFFF4D5E, 0xFFFF3B47, 0xFFE5343F, 0xFF2A3142,
    )

    /** ThemeMode.DARK: neutral greys. */
    @JvmField
    val second = ColorScheme.of(
        0xFF121212, 0xFF181818, 0xFF1E1E1E, 0xFF2A2A2A, 0xFF3D8BFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF121212,
        0xFFF5F5F5, 0xFFBDBDBD, 0xFF8A8A8A, 0xFFFFB300, 0xFFFF5252, 0xFFFF3D3D, 0xFFE53935, 0xFF3A3A3A,
    )

    /** ThemeMode.LIGHT. */
    @JvmField
    val third = ColorScheme.of(
        0xFFF4F5F8, 0xFFE8EAF0, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF1F6FEB, 0xFFFFFFFF, 0xFF101418, 0xFFFFFFFF,
        0xFF14171C, 0xFF4A5260, 0xFF7B8391, 0xFFB26A00, 0xFFD32F2F, 0xFFD32F2F, 0xFFC62828, 0xFFD5D9E0,
    )
}
