// Stand-in (stubs/) of LSO's thirst capability: hydration from 0 to 20.
package sfiomn.legendarysurvivaloverhaul.common.capabilities.thirst;

public class ThirstCapability {
    public int hydration = 20;

    public int getHydrationLevel() {
        return hydration;
    }
}
