package com.poly.event.core;

/**
 * Define a (page) track node
 */
public interface ITrackNode extends ITrackModel {
    ITrackNode parentTrackNode();
}
