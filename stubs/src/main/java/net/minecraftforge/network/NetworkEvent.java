// Stand-in for Forge 1.20.1, not Forge itself: only what the dormelio mod reaches.
package net.minecraftforge.network;

public class NetworkEvent {

    /** What a message handler is given as its message arrives. */
    public static class Context {

        private boolean packetHandled;

        /** The stand-in's network runs on the main thread, so the work runs at once. */
        public void enqueueWork(Runnable work) {
            work.run();
        }

        public void setPacketHandled(boolean packetHandled) {
            this.packetHandled = packetHandled;
        }
    }
}
