/*
 * Writes one string into the owner's preferences under a key chosen by caseIndex. Cases 0 to 3
 * first parse the name with an enum valueOf, so an unknown name throws IllegalArgumentException
 * and nothing is written. The value stored is the constant's name, which equals the input. Cases 4
 * and above store the raw text.
 */
package unnamed

// Stores one setting value; caseIndex picks which preference key is written.
class SettingWriter(
    val owner: SettingsRepository,
    val name: String,
    val caseIndex: Int
) : suspend () -> Unit {

    override suspend fun invoke() {
        val name = name
        val owner = owner
        when (caseIndex) {
            0 -> {
                val m = owner.preferences
                // valueOf needs an exact, case-sensitive constant name; "" or a misspelt name
                // throws here.
                val n = SettingKey.valueOf(name)
                m.putString(FlowBuilders.SETTING_KEY, n.name)
            }
            1 -> {
                val m = owner.preferences
                val kc = DataLoadRequest.valueOf(name)
                m.putString(FlowBuilders.DATA_LOAD_REQUEST, kc.name)
            }
            2 -> {
                val m = owner.preferences
                val hz = SettingsRequest.valueOf(name)
                m.putString(FlowBuilders.SETTINGS_REQUEST, hz.name)
            }
            3 -> {
                val m = owner.preferences
                val yk1 = Variant.valueOf(name)
                m.putString(FlowBuilders.VARIANT, yk1.name)
            }
            4 -> {
                val m = owner.preferences
                // Any string is accepted here, including an empty one.
                m.putString(FlowBuilders.TEXT_KEY, name)
            }
            else -> {
                val m = owner.preferences
                m.putString(FlowBuilders.EXTRA_TEXT_KEY, name)
            }
        }
    }

}
