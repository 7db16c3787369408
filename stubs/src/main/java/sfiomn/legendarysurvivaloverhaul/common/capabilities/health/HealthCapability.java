// Stand-in (stubs/) of LSO's health capability: additional and shield health.
package sfiomn.legendarysurvivaloverhaul.common.capabilities.health;

import sfiomn.legendarysurvivaloverhaul.api.health.IHealthCapability;

public class HealthCapability implements IHealthCapability {
    public float additionalHealth;
    public float shieldHealth;

    @Override
    public float getAdditionalHealth() {
        return additionalHealth;
    }

    @Override
    public float getShieldHealth() {
        return shieldHealth;
    }
}
