// Stand-in for protobuf-lite's MessageLiteOrBuilder: marker interface of the generated messages.
package unnamed;

public interface MessageLiteOrBuilder {}
