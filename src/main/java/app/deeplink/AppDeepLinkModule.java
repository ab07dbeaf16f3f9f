/*
 * Empty class annotated so DeepLinkDispatch generates this module's deep link registry.
 */
package app.deeplink;

import com.airbnb.deeplinkdispatch.DeepLinkModule;

@DeepLinkModule
public final class AppDeepLinkModule {
}
