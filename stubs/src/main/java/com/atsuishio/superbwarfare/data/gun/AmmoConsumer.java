// Stand-in (stubs/) of a Superb Warfare gun's ammo choice: a Superb Warfare ammo id, a tacz: id or {AmmoId:"tacz:…"}.
package com.atsuishio.superbwarfare.data.gun;

public record AmmoConsumer(String ammo) {
    public String getAmmo() {
        return ammo;
    }
}
