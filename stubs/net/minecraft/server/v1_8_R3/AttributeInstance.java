// Stand-in for the NMS 1.8.8 (v1_8_R3) class of this name, written from the plug-in's callers.
package net.minecraft.server.v1_8_R3;

/** One attribute of a living entity; it keeps the base value it is given. */
public class AttributeInstance {

    private final IAttribute attribute;
    private double value;

    public AttributeInstance(IAttribute attribute) {
        this.attribute = attribute;
        this.value = attribute.b();
    }

    public IAttribute getAttribute() {
        return this.attribute;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public double getValue() {
        return this.value;
    }
}
