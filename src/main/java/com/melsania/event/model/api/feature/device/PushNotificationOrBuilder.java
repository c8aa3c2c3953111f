/*
 * Declares the read-only reflective view shared by a push notification message and its builder.
 * Callers get field descriptors from getDescriptorForType, then read values with getField,
 * hasField or the repeated-field pair, and check required fields before building.
 */
package com.melsania.event.model.api.feature.device;

public interface PushNotificationOrBuilder
    extends com.google.protobuf.MessageOrBuilder {
  public boolean isInitialized();

  public com.google.protobuf.Descriptors.Descriptor
      getDescriptorForType();

  public com.google.protobuf.Message getDefaultInstanceForType();

  public int getRepeatedFieldCount(
      com.google.protobuf.Descriptors.FieldDescriptor field);

  public boolean hasField(com.google.protobuf.Descriptors.FieldDescriptor field);

  public java.lang.Object getField(com.google.protobuf.Descriptors.FieldDescriptor field);

  public boolean hasOneof(com.google.protobuf.Descriptors.OneofDescriptor oneof);

  public com.google.protobuf.Descriptors.FieldDescriptor getOneofFieldDescriptor(
      com.google.protobuf.Descriptors.OneofDescriptor oneof);

  /**
   * Takes a position from 0 to getRepeatedFieldCount(field) minus one; under the MessageOrBuilder
   * contract an index outside that range throws.
   */
  public java.lang.Object getRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field,
                                           int index);

  public com.google.protobuf.UnknownFieldSet getUnknownFields();

  public com.google.protobuf.MessageLite getDefaultInstanceForType_2();

  public java.util.Map<com.google.protobuf.Descriptors.FieldDescriptor, java.lang.Object>
      getAllFields();

  public java.lang.String getInitializationErrorString();

  public java.util.List<java.lang.String> findInitializationErrors();

}
