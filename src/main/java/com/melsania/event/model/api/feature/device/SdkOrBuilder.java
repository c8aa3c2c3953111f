/*
 * Gives an SDK message or its builder a reflective read interface: descriptor lookup, per-field
 * presence and values, oneof inspection, unknown fields kept from parsing, and required-field
 * checks.
 */
package com.melsania.event.model.api.feature.device;

public interface SdkOrBuilder extends
    com.google.protobuf.MessageOrBuilder {
  public java.util.List<java.lang.String> findInitializationErrors();

  /**
   * Returns the descriptor of whichever oneof member is set, or null when none is, so it agrees
   * with hasOneof.
   */
  public com.google.protobuf.Descriptors.FieldDescriptor getOneofFieldDescriptor(
      com.google.protobuf.Descriptors.OneofDescriptor oneof);

  public com.google.protobuf.Descriptors.Descriptor
      getDescriptorForType();

  public int getRepeatedFieldCount(
      com.google.protobuf.Descriptors.FieldDescriptor field);

  public boolean isInitialized();

  public java.lang.String getInitializationErrorString();

  public boolean hasOneof(com.google.protobuf.Descriptors.OneofDescriptor oneof);

  public com.google.protobuf.Message getDefaultInstanceForType();

  public java.util.Map<com.google.protobuf.Descriptors.FieldDescriptor, java.lang.Object>
      getAllFields();

  public com.google.protobuf.UnknownFieldSet getUnknownFields();

  /**
   * Under the MessageOrBuilder contract this is for singular fields; asking it about a repeated
   * field throws, so use getRepeatedFieldCount there.
   */
  public boolean hasField(com.google.protobuf.Descriptors.FieldDescriptor field);

  public java.lang.Object getRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field,
                                           int index);

  public com.google.protobuf.MessageLite getDefaultInstanceForType_2();

  public java.lang.Object getField(com.google.protobuf.Descriptors.FieldDescriptor field);

}
