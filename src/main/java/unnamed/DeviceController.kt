package unnamed

/**
 * TvController.device (the graph's LOCALE binding). TvController keeps it and calls no member of
 * it in this tree.
 */
class DeviceController
