// Stand-in (stubs/) of LSO's health capability API.
package sfiomn.legendarysurvivaloverhaul.api.health;

public interface IHealthCapability {
    float getAdditionalHealth();

    float getShieldHealth();
}
