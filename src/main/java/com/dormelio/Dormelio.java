/*
 * The mod's entry point, whose constructor runs once at load. It registers MedicalConfig.SPEC as
 * the server config and attaches item registration to the mod event bus. It then registers every
 * network message and subscribes CapabilityHandler to the Forge event bus.
 */
package com.dormelio;

import com.dormelio.capability.CapabilityHandler;
import com.dormelio.config.MedicalConfig;
import com.dormelio.item.ModItems;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(Dormelio.MODID)
public class Dormelio {

    public static final String MODID = "dormelio";

    public Dormelio() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, MedicalConfig.SPEC);
        ModItems.ITEMS.register(
                FMLJavaModLoadingContext.get().getModEventBus()
        );
        // This must run before anything is sent on INSTANCE, because the channel cannot encode
        // message classes that were never registered.
        DormelioPacketHandler.register();
        // Регистрация обработчика capability на шине событий
        MinecraftForge.EVENT_BUS.register(
                CapabilityHandler.class
        );
        System.out.println("DORMELIO LOADED");
    }
}
