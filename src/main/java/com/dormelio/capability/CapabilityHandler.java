/*
 * Hands every player entity its own medical capability when the attach event fires for it, and
 * leaves all other entities alone. Each player gets a fresh Provider that owns one MedicalData and
 * passes capability lookups and NBT save and load straight to it.
 */
package com.dormelio.capability;

import com.dormelio.Dormelio;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Gives every player one MedicalData, saved and loaded with the player.
 */
public class CapabilityHandler {

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof Player) {
            event.addCapability(new ResourceLocation(Dormelio.MODID, "medical"), new Provider());
        }
    }

    private static class Provider implements ICapabilitySerializable<CompoundTag> {

        private final MedicalData data = new MedicalData();
        /**
         * The optional wraps this one data instance for the provider's whole life, so every lookup
         * on the player sees the same object.
         */
        private final LazyOptional<MedicalData> optional = LazyOptional.of(() -> data);

        @Override
        public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
            // orEmpty gives back the optional only when MEDICAL is the requested capability, and
            // an empty one for any other, whatever the side.
            return MedicalCapability.MEDICAL.orEmpty(cap, optional);
        }

        @Override
        public CompoundTag serializeNBT() {
            return data.serializeNBT();
        }

        @Override
        public void deserializeNBT(CompoundTag tag) {
            data.deserializeNBT(tag);
        }
    }
}
