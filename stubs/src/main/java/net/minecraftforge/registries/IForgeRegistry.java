// Stand-in for Forge 1.20.1, not Forge itself: only what the dormelio mod reaches.
package net.minecraftforge.registries;

/** Names a registry; the stand-in keeps the entries in their {@link RegistryObject}s. */
public interface IForgeRegistry<V> {
}
