/*
 * Decodes a single JSON primitive through the tree-decoder machinery. The constructor pushes the
 * fixed tag "primitive", so every tag lookup resolves to the wrapped element.
 */
package json.decode;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class JsonPrimitiveDecoder extends AbstractJsonTreeDecoder {
  public final JsonElement element;

  public JsonPrimitiveDecoder(Json json, JsonElement value) {
    super(json, value, null);
    this.element = value;
    this.pushTag("primitive");
  }

  @Override
  public int decodeElementIndex(SerialDescriptor descriptor) {
    // Always reports index 0, since a primitive holds just one value.
    return 0;
  }

  @Override
  public JsonElement getElement() {
    return this.element;
  }

  @Override
  public JsonElement elementForTag(String tag) {
    // Rejects every tag except the one the constructor pushed.
    if (tag != "primitive") {
      throw new IllegalArgumentException("This input can only handle primitives with 'primitive' tag");
    } else {
      return this.getElement();
    }
  }
}
