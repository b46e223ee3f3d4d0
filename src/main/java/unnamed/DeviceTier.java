package unnamed;

/**
 * How capable the device is, worked out once from its heap size, core count and low-RAM flag
 * (DispatchFunction case 14). The image memory cache takes 12%, 18% or 20% of the heap by tier.
 */
public enum DeviceTier {
    LOW,
    MEDIUM,
    HIGH
}
