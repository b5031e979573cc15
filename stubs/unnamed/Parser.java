// Stand-in for protobuf-lite's Parser: the type of each generated message's PARSER field.
package unnamed;

public interface Parser {
  GeneratedMessageLite parsePartialFrom(byte[] data, int offset, int length) throws InvalidProtocolBufferException;
}
