/*
 * Exposes a resolution message, or its builder, through descriptor-driven reads only, so generic
 * code can walk any field without knowing the message's shape; nothing declared here changes
 * state.
 */
package com.melsania.event.model.api.feature.device;

public interface ResolutionOrBuilder extends
    com.google.protobuf.MessageOrBuilder {
  /**
   * Under the MessageOrBuilder contract the map holds only set singular fields and non-empty
   * repeated fields, so an empty message yields an empty map.
   */
  public java.util.Map<com.google.protobuf.Descriptors.FieldDescriptor, java.lang.Object> getAllFields();

  public boolean hasOneof(com.google.protobuf.Descriptors.OneofDescriptor oneof);

  public java.lang.String getInitializationErrorString();

  public int getRepeatedFieldCount(
      com.google.protobuf.Descriptors.FieldDescriptor field);

  public boolean isInitialized();

  public boolean hasField(com.google.protobuf.Descriptors.FieldDescriptor field);

  public com.google.protobuf.UnknownFieldSet getUnknownFields();

  public com.google.protobuf.MessageLite getDefaultInstanceForType_2();

  /**
   * Returns null when no member of the oneof is set, which agrees with hasOneof returning false.
   */
  public com.google.protobuf.Descriptors.FieldDescriptor getOneofFieldDescriptor(
      com.google.protobuf.Descriptors.OneofDescriptor oneof);

  public com.google.protobuf.Descriptors.Descriptor getDescriptorForType();

  public com.google.protobuf.Message getDefaultInstanceForType();

  public java.util.List<java.lang.String> findInitializationErrors();

  public java.lang.Object getField(com.google.protobuf.Descriptors.FieldDescriptor field);

  public java.lang.Object getRepeatedField(
      com.google.protobuf.Descriptors.FieldDescriptor field, int index);

}
