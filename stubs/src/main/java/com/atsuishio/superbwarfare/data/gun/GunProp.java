// Stand-in (stubs/) of Superb Warfare's gun properties that the HUD reads.
package com.atsuishio.superbwarfare.data.gun;

public enum GunProp {
    MAGAZINE, ICON, GUN_TYPE
}
