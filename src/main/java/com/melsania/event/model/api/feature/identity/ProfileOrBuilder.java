/*
 * Declares descriptor-based reads for a profile message and its builder, so code can inspect
 * values, oneofs, unknown fields and required-field status without typed accessors.
 */
package com.melsania.event.model.api.feature.identity;

public interface ProfileOrBuilder extends
    com.google.protobuf.MessageOrBuilder {
  public com.google.protobuf.Descriptors.Descriptor
      getDescriptorForType();

  public com.google.protobuf.Message getDefaultInstanceForType();

  /**
   * Valid indexes run from 0 to getRepeatedFieldCount(field) minus one; the MessageOrBuilder
   * contract throws for any index outside that range.
   */
  public java.lang.Object getRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field,
                                           int index);

  public boolean isInitialized();

  public com.google.protobuf.MessageLite getDefaultInstanceForType_2();

  public java.lang.Object getField(com.google.protobuf.Descriptors.FieldDescriptor field);

  public java.lang.String getInitializationErrorString();

  public int getRepeatedFieldCount(
      com.google.protobuf.Descriptors.FieldDescriptor field);

  /**
   * Under the MessageOrBuilder contract this applies to singular fields only; a repeated field
   * throws, so test it with getRepeatedFieldCount instead.
   */
  public boolean hasField(com.google.protobuf.Descriptors.FieldDescriptor field);

  public java.util.Map<com.google.protobuf.Descriptors.FieldDescriptor, java.lang.Object>
      getAllFields();

  public com.google.protobuf.Descriptors.FieldDescriptor getOneofFieldDescriptor(
      com.google.protobuf.Descriptors.OneofDescriptor oneof);

  public boolean hasOneof(com.google.protobuf.Descriptors.OneofDescriptor oneof);

  public java.util.List<java.lang.String> findInitializationErrors();

  public com.google.protobuf.UnknownFieldSet getUnknownFields();

}
