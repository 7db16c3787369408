// Stand-in (stubs/) of ParCool's stamina capability: only its kinds.
package com.alrex.parcool.common.capability;

public interface IStamina {
    enum Type {
        Default, Hunger, EpicFight
    }
}
