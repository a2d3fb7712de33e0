/**
 * An EOFException is thrown when the input to the tester is exhausted.
 */

class EOFException extends RuntimeException {
  /**
   * Unchecked, so it passes through parse methods that declare only IOException.
   */
  public EOFException() {
  }
}
