// Stand-in for Forge 1.20.1, not Forge itself: only what the dormelio mod reaches.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/** Messages travel as bytes: their id, then what their encoder writes. */
public class SimpleChannel {

    private record Message<M>(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                              Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    private final Map<Integer, Message<?>> byId = new HashMap<>();
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        Message<M> message = new Message<>(id, type, encoder, decoder, handler);
        if (byId.putIfAbsent(id, message) != null) throw new IllegalArgumentException("id " + id + " is taken");
        byType.put(type, message);
    }

    /** Writes the message's id and body; answers the id. */
    @SuppressWarnings("unchecked")
    public <M> int encodeMessage(M message, FriendlyByteBuf buf) {
        Message<M> registered = (Message<M>) byType.get(message.getClass());
        if (registered == null) throw new IllegalArgumentException("unregistered message " + message.getClass());
        buf.writeByte(registered.id());
        registered.encoder().accept(message, buf);
        return registered.id();
    }

    /** Encodes the message and, where the target reaches the client, decodes and handles it there. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        encodeMessage(message, buf);
        // Unlike Forge, which writes the bytes to the connection and handles them later on the
        // receiver, here the message is decoded and handled before send returns, with a fresh
        // context whose handled flag nothing reads.
        if (!target.reachesClient().get()) return;
        receive(byId.get((int) buf.readUnsignedByte()), buf);
    }

    private static <M> void receive(Message<M> message, FriendlyByteBuf buf) {
        M decoded = message.decoder().apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context();
        message.handler().accept(decoded, () -> context);
    }
}
