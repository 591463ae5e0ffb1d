package com.in.groupbaz.entity.orderTrack;

/**
 * One detail row of a tracking stage (orderDatail). No field of it is read in this app.
 */
public class OrderTrackDatail {
}
