// Stand-in (stubs/) of Superb Warfare's fire modes.
package com.atsuishio.superbwarfare.data.gun;

public enum FireMode {
    SEMI, BURST, AUTO
}
