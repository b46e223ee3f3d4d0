package unnamed;

/**
 * How the current overlay was opened: AUTO (hides on its own), VIEWER (by the viewer's key) or
 * BACK (by the BACK key).
 */
public enum ViewerMode {
    AUTO,
    VIEWER,
    BACK;
}
