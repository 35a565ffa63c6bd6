/*
 * Signals a JSON decoding failure and passes only a message to the parent error type.
 */
package json.decode;

import errors.ParentError;

public class JsonDecodeException extends ParentError {

  public JsonDecodeException(String message) {
    super(message);
  }
}
