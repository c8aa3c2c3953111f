/*
 * Exposes a phone number message nested under user info, and its builder, through reflective
 * reads. Field descriptors from getDescriptorForType drive every value, presence and oneof query
 * declared here.
 */
package com.melsania.event.model.api.feature.identity;

public interface UserInfo$PhoneNumberOrBuilder extends
    com.google.protobuf.MessageOrBuilder {
  public boolean hasOneof(com.google.protobuf.Descriptors.OneofDescriptor oneof);

  /**
   * An unset singular field returns its default value rather than null under the MessageOrBuilder
   * contract, and a repeated field returns the whole list.
   */
  public java.lang.Object getField(com.google.protobuf.Descriptors.FieldDescriptor field);

  public java.lang.String getInitializationErrorString();

  public boolean isInitialized();

  public java.lang.Object getRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field,
                                           int index);

  public java.util.Map<com.google.protobuf.Descriptors.FieldDescriptor, java.lang.Object>
      getAllFields();

  public com.google.protobuf.Message getDefaultInstanceForType();

  public com.google.protobuf.Descriptors.Descriptor
      getDescriptorForType();

  /**
   * Keeps fields seen during parsing that this message's descriptor does not define, so they are
   * not lost even though no descriptor reaches them.
   */
  public com.google.protobuf.UnknownFieldSet getUnknownFields();

  public com.google.protobuf.Descriptors.FieldDescriptor getOneofFieldDescriptor(
      com.google.protobuf.Descriptors.OneofDescriptor oneof);

  public boolean hasField(com.google.protobuf.Descriptors.FieldDescriptor field);

  public java.util.List<java.lang.String> findInitializationErrors();

  public com.google.protobuf.MessageLite getDefaultInstanceForType_2();

  public int getRepeatedFieldCount(
      com.google.protobuf.Descriptors.FieldDescriptor field);

}
