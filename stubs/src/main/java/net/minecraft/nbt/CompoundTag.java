// Stand-in for Minecraft 1.20.1, not the game: members the mod calls keep their SRG names.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/** Named values; a missing or mistyped key reads as zero, false, "" or an empty compound. */
public class CompoundTag implements Tag {

    /**
     * Numbers, booleans and strings are kept as plain Java objects rather than tags, so m_128423_
     * gives null for such keys in this stub, unlike the game, which returns the stored tag.
     */
    private final Map<String, Object> values = new HashMap<>();

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public void m_128473_(String key) {
        values.remove(key);
    }

    public void m_128365_(String key, Tag tag) {
        values.put(key, tag);
    }

    public Tag m_128423_(String key) {
        return values.get(key) instanceof Tag tag ? tag : null;
    }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    public boolean m_128471_(String key) {
        return number(key).byteValue() != 0;
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public int m_128451_(String key) {
        return number(key).intValue();
    }

    public void m_128350_(String key, float value) {
        values.put(key, value);
    }

    public float m_128457_(String key) {
        return number(key).floatValue();
    }

    public void m_128347_(String key, double value) {
        values.put(key, value);
    }

    public double m_128459_(String key) {
        return number(key).doubleValue();
    }

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    public String m_128461_(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    private Number number(String key) {
        return values.get(key) instanceof Number n ? n : 0;
    }
}
