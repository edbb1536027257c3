/* Stand-in for the vendor debug switch (vendor.debug.config.DebugSwitch): nothing here reads the debug flag, so setting it has no effect. */
package vendor.debug.config;

public class DebugSwitch {

    public static void setEnabled(boolean on) {
    }
}
