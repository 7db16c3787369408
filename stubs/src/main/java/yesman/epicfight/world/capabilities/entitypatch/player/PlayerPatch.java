// Stand-in (stubs/) of Epic Fight's player patch: its stamina.
package yesman.epicfight.world.capabilities.entitypatch.player;

public class PlayerPatch {
    public float stamina;
    public float maxStamina;

    public PlayerPatch(float stamina, float maxStamina) {
        this.stamina = stamina;
        this.maxStamina = maxStamina;
    }

    public float getStamina() {
        return stamina;
    }

    public float getMaxStamina() {
        return maxStamina;
    }
}
