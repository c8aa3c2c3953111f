/*
 * Gives a user info message and its builder a read-only reflective interface. Callers look up
 * descriptors, then read values, presence, oneof members, unknown fields and required-field errors
 * through them.
 */
package com.melsania.event.model.api.feature.identity;

public interface UserInfoOrBuilder extends
    com.google.protobuf.MessageOrBuilder {
  public boolean hasOneof(com.google.protobuf.Descriptors.OneofDescriptor oneof);

  public java.lang.Object getRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field,
                                           int index);

  public com.google.protobuf.MessageLite getDefaultInstanceForType_2();

  public java.lang.String getInitializationErrorString();

  public java.lang.Object getField(com.google.protobuf.Descriptors.FieldDescriptor field);

  /**
   * Returns null when no member of the oneof is set; otherwise it names the one member that is,
   * the same case where hasOneof returns true.
   */
  public com.google.protobuf.Descriptors.FieldDescriptor getOneofFieldDescriptor(
      com.google.protobuf.Descriptors.OneofDescriptor oneof);

  public java.util.Map<com.google.protobuf.Descriptors.FieldDescriptor, java.lang.Object>
      getAllFields();

  /**
   * Zero for an empty repeated field; each index from 0 up to this count minus one is a valid
   * argument to getRepeatedField.
   */
  public int getRepeatedFieldCount(
      com.google.protobuf.Descriptors.FieldDescriptor field);

  public com.google.protobuf.UnknownFieldSet getUnknownFields();

  public com.google.protobuf.Message getDefaultInstanceForType();

  public java.util.List<java.lang.String> findInitializationErrors();

  public boolean hasField(com.google.protobuf.Descriptors.FieldDescriptor field);

  public com.google.protobuf.Descriptors.Descriptor
      getDescriptorForType();

  public boolean isInitialized();

}
