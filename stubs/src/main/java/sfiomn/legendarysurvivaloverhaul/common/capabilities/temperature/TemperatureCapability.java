// Stand-in (stubs/) of LSO's body temperature capability, in °C; 20 is comfortable.
package sfiomn.legendarysurvivaloverhaul.common.capabilities.temperature;

import sfiomn.legendarysurvivaloverhaul.api.temperature.ITemperatureCapability;

public class TemperatureCapability implements ITemperatureCapability {
    public float temperature = 20;

    @Override
    public float getTemperatureLevel() {
        return temperature;
    }
}
