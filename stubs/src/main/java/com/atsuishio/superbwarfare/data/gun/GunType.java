// Stand-in (stubs/) of Superb Warfare's gun kinds.
package com.atsuishio.superbwarfare.data.gun;

public enum GunType {
    HANDGUN, RIFLE, SMG, SHOTGUN, SNIPER, HEAVY
}
