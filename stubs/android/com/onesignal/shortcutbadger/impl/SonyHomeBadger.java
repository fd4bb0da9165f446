package com.onesignal.shortcutbadger.impl;

/** Stand-in for the Sony launcher badger bundled with OneSignal 3.x (not resolvable here): the type only. */
public class SonyHomeBadger {
}
