/*
 * Read access to an account identifier message and its builder goes through field descriptors.
 * getDescriptorForType supplies them, and getField, hasField, getRepeatedField and the oneof
 * queries take them back.
 */
package com.melsania.event.model.api.feature.identity;

public interface Account$AccountIdentifierOrBuilder extends
    com.google.protobuf.MessageOrBuilder {
  /**
   * For a singular field that is not set, the MessageOrBuilder contract returns the field's
   * default value rather than null; a repeated field comes back as a list.
   */
  public java.lang.Object getField(com.google.protobuf.Descriptors.FieldDescriptor field);

  public com.google.protobuf.Message getDefaultInstanceForType();

  public com.google.protobuf.MessageLite getDefaultInstanceForType_2();

  public java.lang.Object getRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field,
                                           int index);

  public boolean hasOneof(com.google.protobuf.Descriptors.OneofDescriptor oneof);

  public com.google.protobuf.Descriptors.Descriptor
      getDescriptorForType();

  public boolean isInitialized();

  public boolean hasField(com.google.protobuf.Descriptors.FieldDescriptor field);

  public java.util.List<java.lang.String> findInitializationErrors();

  public java.lang.String getInitializationErrorString();

  public com.google.protobuf.UnknownFieldSet getUnknownFields();

  public java.util.Map<com.google.protobuf.Descriptors.FieldDescriptor, java.lang.Object>
      getAllFields();

  public int getRepeatedFieldCount(
      com.google.protobuf.Descriptors.FieldDescriptor field);

  public com.google.protobuf.Descriptors.FieldDescriptor getOneofFieldDescriptor(
      com.google.protobuf.Descriptors.OneofDescriptor oneof);

}
