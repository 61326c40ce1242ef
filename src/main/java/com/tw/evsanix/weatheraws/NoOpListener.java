/*
 * One shared MapHost.Listener instance; the class declares no other members.
 */
package com.tw.evsanix.weatheraws;

import maps.MapHost;

public final class NoOpListener implements MapHost.Listener {

    public static final NoOpListener INSTANCE = new NoOpListener();
}
