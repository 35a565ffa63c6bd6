/*
 * Base for decoders that walk an already parsed JsonElement tree for kotlinx.serialization.
 * Subclasses choose element indices and resolve each tag to a child element. Each pushTag appends
 * to the shared tagStack, so the stack records the path from value down to the current position.
 */
package json.decode;

import java.util.ArrayList;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

/** Decodes from a tree of JSON elements, each reached by a tag pushed on the way down. */
public abstract class AbstractJsonTreeDecoder {
    public final Json json;
    public final JsonElement value;
    public final String polymorphicDiscriminator;
    public final ArrayList<String> tagStack = new ArrayList<>();

    protected AbstractJsonTreeDecoder(Json json, JsonElement value, String polymorphicDiscriminator) {
        this.json = json;
        this.value = value;
        this.polymorphicDiscriminator = polymorphicDiscriminator;
    }

    /**
     * Appends, so the last entry is the deepest tag. Nothing in this class removes entries.
     */
    public void pushTag(String tag) {
        tagStack.add(tag);
    }

    public abstract int decodeElementIndex(SerialDescriptor descriptor);

    public abstract JsonElement getElement();

    /**
     * Subclasses look up the child element that the tag names within the current JSON node.
     */
    public abstract JsonElement elementForTag(String tag);
}
