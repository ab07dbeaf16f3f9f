/*
 * Wires one DeepLinkRegistry into the deeplinkdispatch base delegate by passing it as a
 * one-element list.
 */
package app.deeplink;

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate;

import java.util.Arrays;

public final class AppDeepLinkDelegate extends BaseDeepLinkDelegate {

  public AppDeepLinkDelegate(DeepLinkRegistry registry) {
    super(Arrays.asList(new DeepLinkRegistry[]{registry}));
  }

}
