// Stand-in for Minecraft 1.20.1, not the game: members the mod calls keep their SRG names.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceKey;

public class CreativeModeTabs {

    public static final ResourceKey<CreativeModeTab> f_256968_ = new ResourceKey<>();

    /** What each tab lists, filled as the tabs are built. */
    public static final Map<ResourceKey<CreativeModeTab>, List<Item>> CONTENTS = Map.of(f_256968_, new ArrayList<>());
}
