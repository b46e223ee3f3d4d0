package unnamed;

/**
 * The guide importer that turns parsed XMLTV programmes into rows (see DatabaseQuery2, opcode 10).
 * DatabaseQuery2 takes it as a parameter and calls nothing on it.
 */
public interface EpgImporter {
}
