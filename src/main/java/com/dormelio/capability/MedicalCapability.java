/*
 * Exposes one shared Forge capability handle for MedicalData, resolved through a type token. The
 * private constructor keeps this holder class from being instantiated.
 */
package com.dormelio.capability;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

public class MedicalCapability {
    public static final Capability<MedicalData> MEDICAL = CapabilityManager.get(
            new CapabilityToken<MedicalData>() {}
    );

    private MedicalCapability() {}
}
