/*
 * Constants holding the platform's file separator and its counterpart.
 */
package files;

import java.io.File;

/**
 * The system's file name separator and the other one of '/' and '\\'.
 */
public final class PathSeparators {

    public static final char SYSTEM_SEPARATOR = File.separatorChar;

    /**
     * A system separator of '\\' gives '/'; any other gives '\\'.
     */
    public static final char OTHER_SEPARATOR = SYSTEM_SEPARATOR == '\\' ? '/' : '\\';

    private PathSeparators() {
    }
}
