// Stand-in for Forge 1.20.1, not Forge itself: only what the dormelio mod reaches.
package net.minecraftforge.network;

import java.util.function.BiPredicate;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;

/** Whom a message goes to; here the one client of the same JVM is the only receiver. */
public class PacketDistributor<T> {

    /** Reaches the client when that player is the client's own. */
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(
            (player, own) -> own != null && own.m_20148_().equals(player.m_20148_()));
    /** Reaches the client whenever it is in the world. */
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>((none, own) -> own != null);

    private final BiPredicate<T, LocalPlayer> reaches;

    private PacketDistributor(BiPredicate<T, LocalPlayer> reaches) {
        this.reaches = reaches;
    }

    public PacketTarget with(Supplier<T> argument) {
        return new PacketTarget(() -> reaches.test(argument.get(), Minecraft.m_91087_().f_91074_));
    }

    public PacketTarget noArg() {
        return with(() -> null);
    }

    public record PacketTarget(Supplier<Boolean> reachesClient) {
    }
}
