/*
 * Registers the five medical items under the dormelio namespace through a DeferredRegister and
 * lists them in one creative tab. The class listens on the mod bus. addToTab adds the items only
 * when the tab key is CreativeModeTabs.f_256968_, in the order bandage, adrenaline syringe, beta
 * blocker, painkiller, tourniquet.
 */
package com.dormelio.item;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "dormelio", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "dormelio");

    /**
     * Each supplier runs once at registration, so every item type is one instance. All stacks of
     * an item therefore share the target and cooldown maps held by AbstractMedicalItem.
     */
    public static final RegistryObject<Item> BANDAGE = ITEMS.register(
            "bandage", () -> new BandageItem(new Item.Properties().m_41487_(16))
    );
    public static final RegistryObject<Item> ADRENALINE_SYRINGE = ITEMS.register(
            "adrenaline_syringe", () -> new AdrenalineSyringeItem(new Item.Properties().m_41487_(16))
    );
    public static final RegistryObject<Item> BETA_BLOCKER = ITEMS.register(
            "beta_blocker", () -> new BetaBlockerItem(new Item.Properties().m_41487_(16))
    );
    public static final RegistryObject<Item> PAINKILLER = ITEMS.register(
            "painkiller", () -> new PainkillerItem(new Item.Properties().m_41487_(16))
    );
    public static final RegistryObject<Item> TOURNIQUET = ITEMS.register(
            "tourniquet", () -> new TourniquetItem(new Item.Properties().m_41487_(16))
    );

    @SubscribeEvent
    public static void addToTab(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.f_256968_) {
            event.accept(BANDAGE);
            event.accept(ADRENALINE_SYRINGE);
            event.accept(BETA_BLOCKER);
            event.accept(PAINKILLER);
            event.accept(TOURNIQUET);
        }
    }
}
