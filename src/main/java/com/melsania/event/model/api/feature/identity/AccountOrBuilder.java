/*
 * Lets account messages and their builders be read field by field through descriptors, alongside
 * checks of whether required fields are set.
 */
package com.melsania.event.model.api.feature.identity;

public interface AccountOrBuilder extends
    com.google.protobuf.MessageOrBuilder {
  /**
   * Pairs with findInitializationErrors: that list is empty when this returns true and names each
   * missing required field otherwise.
   */
  public boolean isInitialized();

  public com.google.protobuf.Message getDefaultInstanceForType();

  public boolean hasOneof(com.google.protobuf.Descriptors.OneofDescriptor oneof);

  public java.util.Map<com.google.protobuf.Descriptors.FieldDescriptor, java.lang.Object>
      getAllFields();

  public java.lang.Object getField(com.google.protobuf.Descriptors.FieldDescriptor field);

  public java.lang.String getInitializationErrorString();

  /**
   * Returns zero for an empty repeated field, so a loop from 0 to this count calling
   * getRepeatedField reads nothing.
   */
  public int getRepeatedFieldCount(
      com.google.protobuf.Descriptors.FieldDescriptor field);

  public java.util.List<java.lang.String> findInitializationErrors();

  public java.lang.Object getRepeatedField(
      com.google.protobuf.Descriptors.FieldDescriptor field, int index);

  public com.google.protobuf.MessageLite getDefaultInstanceForType_2();

  public com.google.protobuf.Descriptors.FieldDescriptor getOneofFieldDescriptor(
      com.google.protobuf.Descriptors.OneofDescriptor oneof);

  public com.google.protobuf.Descriptors.Descriptor
      getDescriptorForType();

  public com.google.protobuf.UnknownFieldSet getUnknownFields();

  public boolean hasField(com.google.protobuf.Descriptors.FieldDescriptor field);

}
