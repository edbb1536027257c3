/*
 * Empty marker event, posted when an interstitial request is refused.
 */
package world.alksdl.shijie.ad;

public class AdDialogCloseEvent {
}
