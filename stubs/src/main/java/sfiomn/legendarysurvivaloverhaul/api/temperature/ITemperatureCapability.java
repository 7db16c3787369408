// Stand-in (stubs/) of LSO's body temperature capability API.
package sfiomn.legendarysurvivaloverhaul.api.temperature;

public interface ITemperatureCapability {
    float getTemperatureLevel();
}
