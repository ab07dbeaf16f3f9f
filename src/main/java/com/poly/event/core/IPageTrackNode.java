/*
 * Page-level track model that also exposes a referrer track node and a referrer key map.
 */
package com.poly.event.core;

import java.util.Map;

public interface IPageTrackNode extends ITrackModel {
    ITrackNode referrerTrackNode();
    Map<String, String> referrerKeyMap();
}
