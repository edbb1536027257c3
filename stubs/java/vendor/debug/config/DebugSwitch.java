/* Stand-in for the vendor debug switch (vendor.debug.config.DebugSwitch): a process-wide debug flag. */
package vendor.debug.config;

public class DebugSwitch {

    private static volatile boolean enabled;

    public static void setEnabled(boolean on) {
        enabled = on;
    }
}
