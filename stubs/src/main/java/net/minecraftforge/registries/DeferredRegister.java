// Stand-in for Forge 1.20.1, not Forge itself: only what the dormelio mod reaches.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

/** Keeps entries until {@link RegisterEvent}, then makes each one once. */
public class DeferredRegister<T> {

    private final String modid;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(String modid) {
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>(modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> entry = new RegistryObject<>(new ResourceLocation(modid, name));
        entries.put(entry, supplier);
        return entry;
    }

    public void register(IEventBus bus) {
        // The registry given to create is ignored, so every entry is filled on any RegisterEvent,
        // whereas Forge fills only on that registry's event.
        bus.addListener(RegisterEvent.class, event -> entries.forEach(DeferredRegister::fill));
    }

    @SuppressWarnings("unchecked")
    private static <I> void fill(RegistryObject<I> entry, Supplier<?> supplier) {
        entry.value = (I) supplier.get();
    }
}
