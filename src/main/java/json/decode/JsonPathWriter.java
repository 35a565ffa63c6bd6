/*
 * Tracks a decoder's position in a JSON tree as a stack of slots and renders that stack as a path
 * such as "$.b[3]". Each slot holds either a descriptor with the element index being read or a raw
 * element value. Callers push a descriptor, set its index as they visit elements, push values
 * where needed and pop when they leave.
 */
package json.decode;

import kotlinx.serialization.descriptors.StructureKind;

import java.util.Arrays;
import java.util.Objects;

import kotlinx.serialization.descriptors.SerialDescriptor;

/* path handler */

public final class JsonPathWriter {
  /**
   * Parallel to indices, and both arrays grow together; depth is the index of the top slot and is
   * -1 when the stack is empty.
   */
  public Object[] values = new Object[8];
  public int depth;
  public int[] indices;

  public JsonPathWriter() {
    int[] initial = new int[8];
    for (int i = 0; i < 8; i++) {
      initial[i] = -1;
    }
    this.indices = initial;
    this.depth = -1;
  }

  public void pushDescriptor(SerialDescriptor sd) {
    int next = this.depth + 1;
    this.depth = next;
    if (next == this.values.length) {
      this.grow();
    }

    this.values[next] = sd;
  }

  /**
   * Needs a slot on the stack first, because depth -1 is not a valid index.
   */
  public void setIndex(int index) {
    this.indices[this.depth] = index;
  }

  /**
   * Swapping the element for the sentinel hides it from getPath and leaves depth unchanged.
   */
  public void markNullValue() {
    int current = this.depth;
    if (this.indices[current] == -2) {
      this.values[current] = Sentinel.INSTANCE;
    }
  }

  /**
   * If the top slot already holds an element, it is overwritten in place, so consecutive elements
   * share one slot.
   */
  public void pushElement(Object element) {
    int current = this.depth;
    if (this.indices[current] != -2) {
      current++;
      this.depth = current;
      if (current == this.values.length) {
        this.grow();
      }
    }

    int slot = this.depth;
    this.values[slot] = element;
    // -2 marks a slot that holds an element rather than a descriptor
    this.indices[slot] = -2;
  }

  /**
   * Popping an element also pops the descriptor below it: with a descriptor at 0 and an element at
   * 1, depth goes from 1 to -1.
   */
  public void popPath() {
    int current = this.depth;
    if (this.indices[current] == -2) {
      this.indices[current] = -1;
      this.depth = current - 1;
    }

    if (this.depth != -1) {
      --this.depth;
    }
  }

  /**
   * List descriptors print their index in brackets unless it is -1; other descriptors print
   * ".name" only for an index of 0 or more; element values print as ['value'], and sentinels print
   * nothing.
   */
  public final String getPath() {
    StringBuilder path = new StringBuilder();
    path.append("$");
    int count = this.depth + 1;

    for (int i = 0; i < count; i++) {
      Object sd = this.values[i];
      if (sd instanceof SerialDescriptor) {
        SerialDescriptor descriptor = (SerialDescriptor) sd;
        if (Objects.equals(descriptor.getKind(), StructureKind.LIST.INSTANCE)) {
          if (this.indices[i] != -1) {
            path.append("[");
            path.append(this.indices[i]);
            path.append("]");
          }
        } else {
          int index = this.indices[i];
          if (index >= 0) {
            path.append(".");
            path.append(descriptor.getElementName(index));
          }
        }
      } else if (sd != Sentinel.INSTANCE) {
        path.append("[");
        path.append("'");
        path.append(sd);
        path.append("'");
        path.append("]");
      }
    }

    return path.toString();
  }

  public final void grow() {
    // Runs when depth has just reached capacity, so 8 slots become 16.
    int newSize = this.depth * 2;
    this.values = Arrays.copyOf(this.values, newSize);
    this.indices = Arrays.copyOf(this.indices, newSize);
  }

  @Override
  public String toString() {
    return this.getPath();
  }

  public static final class Sentinel {
    public static final Sentinel INSTANCE = new Sentinel();
  }
}
